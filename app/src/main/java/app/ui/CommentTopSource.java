/*
 * Serves a fixed source id and a replaceable CommentCommonModel2 that starts with all fields null;
 * the setter accepts null, so getCommonModel may later return null.
 */
package app.ui;

import java.io.Serializable;

public final class CommentTopSource implements ExtraParamMarker, Serializable {

    public CommentCommonModel2 commonModel = new CommentCommonModel2(
            null,null,null,null,null
    );

    public String getSourceId() {
        return "comment_top_source";
    }

    public final CommentCommonModel2 getCommonModel() {
        return commonModel;
    }

    public final void setCommonModel(CommentCommonModel2 commonModel) {
        this.commonModel = commonModel;
    }

}

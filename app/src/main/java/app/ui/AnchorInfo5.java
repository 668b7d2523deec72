/*
 * Declares what an anchor entry exposes: title, subtitle, type, id, kind, icon, common struct and
 * its Aweme. It also has hooks that fill base and extra event parameters into a builder, a
 * validity check against a type, struct, Aweme and request id, and a copy operation.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AnchorInfo5 {
    String getTitle2();

    String getSubtitle();

    int getAnchorType();

    void fillBaseParams(EventParamsBuilder paramsBuilder);

    boolean isValidFor(int anchorType, AnchorCommonStruct anchorStruct, Aweme aweme, String requestId);
    void fillExtraParams(EventParamsBuilder paramsBuilder);
    AnchorCommonStruct getCommonStruct();

    public abstract String getAnchorId();

    AnchorParams5 getAnchorKind();
    public abstract AnchorInfo5 copy();

    public abstract Aweme getAweme();

    UrlModel getIconUrl();
}

/*
 * View holder that binds a row model's comment and link data into its link view.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.model.LinkData;

public final class CommerceLinkCellPresenter extends CommentModelViewHolder<CommentRowModel> {
    public final CommerceLinkView view;

    public CommerceLinkCellPresenter(CommerceLinkView view) {
        super(view);
        this.view = view;
    }

    @Override
    public final void bind(CommentRowModel model) {
        CommerceLinkView linkView = this.view;
        // Each step checks the view for null. Binding first clears the view's data center, then
        // passes the comment and link data.
        if (linkView != null) {
            linkView.setDataCenter(null);
        }

        linkView = this.view;
        if (linkView != null) {
            LinkData linkData = model.linkData;
            linkView.bindLink(model.comment, linkData);
        }
    }
}

/*
 * After the base success or failure handling, shows the empty state when the list model has no
 * data. On success this happens only for query type 4, and on failure only for a
 * SearchQueryException.
 */
package app.ui;

public final class ListQueryCallback extends SearchBaseModel<SearchListView> {
   @Override
   public final void onSuccess() {
      super.onSuccess();
      LiveSearchListModel listModel = (LiveSearchListModel) this.model;
      if (listModel.mListQueryType == 4 && listModel.isDataEmpty()) {
         this.listener.showEmpty();
      }
   }

   @Override
   public final void onFailed(Exception e) {
      super.onFailed(e);
      if (e instanceof SearchQueryException && ((LiveSearchListModel) this.model).isDataEmpty()) {
         this.listener.showEmpty();
      }
   }
}

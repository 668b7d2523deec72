package app.ui;

public interface PageFlowProvider extends ApiOperator {
      /**
       * Returns a flow of load results of page items for the given id.
       */
      FlowSource3<LoadResult<PageItem>> observeItems(String id);
}

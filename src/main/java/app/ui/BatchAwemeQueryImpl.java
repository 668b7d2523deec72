/*
 * Implements both batch queries with the same pattern. Each call builds a new flow object bound to
 * the shared innerDetailVm and the call's arguments, then wraps it in a new Flow5, so no query
 * state is kept between calls.
 */
package app.ui;

public final class BatchAwemeQueryImpl implements BatchAwemeQuery {
   public final ListState3 innerDetailVm;

   public BatchAwemeQueryImpl(ListState3 innerDetailVm) {
      this.innerDetailVm = innerDetailVm;
   }

   @Override
   public final Flow5 queryBatchAwemeByRequest(TakoDetailParams passParams) {
      BatchAwemeByRequestFlow flow = new BatchAwemeByRequestFlow(this.innerDetailVm, passParams, null);
      return new Flow5<>(flow);
   }

   @Override
   public final Flow5 queryBatchAweme(String sceneCode, int count) {
      BatchAwemeByIdsFlow flow = new BatchAwemeByIdsFlow(this.innerDetailVm, sceneCode, count, null);
      return new Flow5<>(flow);
   }
}

/*
 * Maps one State to a FlowRequest with its id and title plus copies of its task and parallel
 * parts. Either part stays null in the result when the source part is null, and the fields are
 * copied one by one without conversion.
 */
package app.ui;

public final class PlaybookStateMapper2 {
   public static final FlowRequest toStateModel(State state) {
      long id = state.id;
      String title = state.title;
      TaskStateData task = state.task;
      ParallelStateData parallelDto = null;
      TaskStateData2 taskDto;
      if (task != null) {
         taskDto = new TaskStateData2(task.next, task.end, task.name, task.comment, task.prev, task.version, task.minAppVersion, task.parameter, task.conditions);
      } else {
         taskDto = null;
      }

      ParallelStateDraft parallel = state.parallel;
      if (parallel != null) {
         parallelDto = new ParallelStateData(parallel.next, parallel.end, parallel.name, parallel.conditions, parallel.autoRunMode, parallel.comment, parallel.prev, parallel.branches);
      }

      return new FlowRequest(id, title, taskDto, parallelDto);
   }
}

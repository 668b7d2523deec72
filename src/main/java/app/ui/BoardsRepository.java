/*
 * Contract for board storage calls: delete a board by id, load more boards from a start index, and
 * upsert a board with an edit-template flag. Each delivers its result through the continuation
 * passed in.
 */
package app.ui;

import alrelin.api.anchor.DeleteBoardResponse;
import alrelin.api.anchor.UpsertBoardResponse;

public interface BoardsRepository extends Operator2 {
  Object deleteBoard(long boardId,
      Continuation<? super ExtraBaseResponse<DeleteBoardResponse.ResponseData>> completion);

  Object loadMoreBoards(int startIndex, OnLoadMoreContinuation7 completion);

  Object upsertBoard(BoardUpsertCombinationModel board, boolean enableEditTemplate,
      Continuation<? super ExtraBaseResponse<UpsertBoardResponse.ResponseData>> completion);
}

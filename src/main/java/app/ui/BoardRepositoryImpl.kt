/*
 * Implements BoardsRepository by calling the LiveBoardApi taken from ServiceLocator. upsertBoard
 * uploads the holder's bitmap if there is one, writes the upload's uri and url list into the
 * board's preview fields in place, then sends that same board with the forceUpsert flag.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.LiveBoardApi
import alrelin.api.anchor.DeleteBoardReq
import alrelin.api.anchor.UpsertBoardReq

class BoardRepositoryImpl : BoardsRepository {

        override suspend fun upsertBoard(holder: BoardHolder, forceUpsert: Boolean) = run {
            val coverImageModel = holder.bitmap?.let { bitmap ->
                ServiceLocator.get<LiveBoardApi>().uploadImage(ImageRequestBody.fromBitmap(bitmap))
            }
            holder.board.apply {
                // With no bitmap or no upload data, both uris become empty and urls an empty list,
                // which overwrites any earlier preview.
                previewImageUri = coverImageModel?.data?.uri ?: ""
                previewImage = ImageModel().apply {
                    uri = coverImageModel?.data?.uri ?: ""
                    urls = coverImageModel?.data?.urlList ?: ArrayList()
                }
            }
            ServiceLocator.get<LiveBoardApi>().boardUpsert(UpsertBoardReq().apply {
                board = holder.board
                this.forceUpsert = forceUpsert
            })
        }

        override suspend fun deleteBoard(boardId: Long) =
            ServiceLocator.get<LiveBoardApi>().boardDelete(DeleteBoardReq().apply {
                this.boardId = boardId
            })

        /**
         * boardCount is passed through as the first argument; the second is fixed at 20.
         */
        override suspend fun loadMoreBoards(boardCount: Int) =
            ServiceLocator.get<LiveBoardApi>().boardList(boardCount, 20)
    }

/*
 * Builds the JSON for a LiveBoard_Update message that describes one board: its id, matting flag,
 * size, position, z-index and two stacked full-size textures. The texture cache keys come from
 * bottomImageKey and topImageKey, and the optional BoardAction2 decides which texture is opaque.
 * The finished message is serialized with Gson through GsonProtectorUtils.
 */
package app.ui;

import com.bytedance.android.live.effect.board.data.Board;
import com.bytedance.android.live.effect.board.data.BoardPos;
import com.bytedance.android.live.effect.board.data.BoardSize;
import com.bytedance.android.live.effect.board.data.BoardUpdateMessage;
import com.bytedance.android.live.effect.board.data.LocalLayout;
import com.bytedance.android.live.effect.board.data.SubTexture;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;

import java.util.ArrayList;

public final class LiveBoardMessageBuilder {

   /**
    * Builds the bottom texture key from the board id; for example, id 7 gives board_image_7_btm.
    */
   public static final String bottomImageKey(BoardItem2 item) {
      StringBuilder builder = new StringBuilder();
      builder.append("board_image_");
      builder.append(item.getBoardId());
      builder.append("_btm");
      return builder.toString();
   }

   /**
    * Same form as bottomImageKey but with a _top suffix; for example, id 7 gives
    * board_image_7_top.
    */
   public static final String topImageKey(BoardItem2 item) {
      StringBuilder builder = new StringBuilder();
      builder.append("board_image_");
      builder.append(item.getBoardId());
      builder.append("_top");
      return builder.toString();
   }

   public static final String buildBoardUpdateJson(BoardItem2 item, BoardAction2 action) {
      // Starts from placeholder size, position and ids, which the steps below overwrite with
      // values from the item's config.
      BoardUpdateMessage message = new BoardUpdateMessage("LiveBoard_Update", new Board(0, "", new BoardSize(0.3F, 0.3F), new BoardPos(0.5F, 0.5F), new ArrayList<SubTexture>(), 0));
      message.board.boardID = String.valueOf(item.getBoardId());
      Board board = message.board;
      int needMatting;
      if(item.getConfig().applyContainerBottomMargin) {
         needMatting = 1;
      } else {
         needMatting = 0;
      }

      board.needMatting = needMatting;
      // Width and height are both multiplied by the same config factor; for example, 0.4 and 0.5
      // with a factor of 2 give 0.8 by 1.0.
      board.boardSize.w = item.getConfig().playbookFilter * item.getConfig().badgeIconView;
      board.boardSize.h = item.getConfig().avatarView * item.getConfig().badgeIconView;
      board.boardPos.x = item.getConfig().animateAiButtonHighlight;
      board.boardPos.y = item.getConfig().expiredCleanupCount;
      boolean fading = false;
      // Only a FADE animation sets fading; a null action, a null animation or any other type
      // leaves it false.
      if(action != null && action.animation != null) {
         if(action.animation == BoardAnimationType.FADE) {
            fading = true;
         }
      }

      SubTexture texture = new SubTexture("", new LocalLayout(0.0F, 0.0F, 1.0F, 1.0F), 1.0F);
      texture.renderCacheKey = bottomImageKey(item);
      float bottomOpacity;
      // The bottom texture is opaque only when fading is set and suppressFade is off; otherwise it
      // is transparent.
      if(item.getConfig().suppressFade) {
         bottomOpacity = 0.0F;
      } else {
         bottomOpacity = 0.0F;
         if(fading) {
            bottomOpacity = 1.0F;
         }
      }

      texture.opacity = bottomOpacity;
      // The bottom texture is added first, so it comes before the top texture in the list.
      message.board.subTextures.add(texture);
      // A new SubTexture is created so that the top entry does not share the bottom entry's
      // object.
      texture = new SubTexture("", new LocalLayout(0.0F, 0.0F, 1.0F, 1.0F), 1.0F);
      texture.renderCacheKey = topImageKey(item);
      float topOpacity;
      // The top texture is the complement of the bottom one, so when suppressFade is off exactly
      // one of the two is opaque; when suppressFade is on, both are transparent.
      if(item.getConfig().suppressFade) {
         topOpacity = 0.0F;
      } else if(fading) {
         topOpacity = 0.0F;
      } else {
         topOpacity = 1.0F;
      }

      texture.opacity = topOpacity;
      message.board.subTextures.add(texture);
      message.board.zIndex = item.getConfig().deepOptimizationEnabled;
      return GsonProtectorUtils.toJson(GsonHolder3.gson(), message);
   }
}

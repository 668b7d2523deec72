/*
 * Holds one apply entry: a user or a user pair, a sequence and display position, a click listener,
 * the source message and guide extras. It also has a sortInfo slot that stays mutable.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdkapi.message.BaseMessage;

import kotlin.Pair;

public final class ApplyInfo {
   public final User user;
   public final Pair<User, User> userPair;
   public final long sequence;
   public final long position;
   public final CountListener callback;
   public final BaseMessage message;
   public final AcceptGuideInfo extraInfo;
   public Pair<Integer, Integer> sortInfo;

   public ApplyInfo() {
      throw null;
   }

   /**
    * Bits 1 and 2 are never checked, so user and userPair are always kept as passed. For example,
    * mask 192 (0x80 plus 0x40) sets only 0x40 among the tested bits. That makes extraInfo null,
    * while sequence, position, callback and message keep their arguments.
    */
   public ApplyInfo(User user, Pair userPair, long sequence, long position, CountListener callback, BaseMessage message, AcceptGuideInfo extraInfo, int defaultMask) {
      // a set bit in defaultMask replaces the matching argument with its default value
      long sequenceValue = (defaultMask & 4) != 0 ? 0L : sequence;
      // When the 0x08 bit is set, position becomes -1.
      long positionValue = (defaultMask & 8) != 0 ? -1L : position;
      CountListener callbackValue = (defaultMask & 0x10) != 0 ? null : callback;
      BaseMessage messageValue = (defaultMask & 0x20) != 0 ? null : message;
      AcceptGuideInfo extraInfoValue = (defaultMask & 0x40) != 0 ? null : extraInfo;
      this.user = user;
      this.userPair = userPair;
      this.sequence = sequenceValue;
      this.position = positionValue;
      this.callback = callbackValue;
      this.message = messageValue;
      this.extraInfo = extraInfoValue;
      // sortInfo starts unset and is the only field that can be assigned after construction.
      this.sortInfo = null;
   }
}

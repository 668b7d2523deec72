/*
 * Pipeline step that takes a pair of a template and an attachment list and writes both onto the
 * message held by a shared state object, returning Unit at once without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public final class BodyApplyStep implements SuspendStep<Pair<? extends BaseTemplate, ? extends List<? extends Attachment>>, Unit> {
   public final BaseState8 body;

   public BodyApplyStep(BaseState8 body) {
      this.body = body;
   }

   // Writes the encoded template and its attachments into the current message, if there is one.
   @Override
   public final Object invoke(Object input, RunSerialOnceSafeContinuation continuation) {
      Pair result = (Pair) input;
      // The message is read from the state each time the step runs, so a message set after
      // construction is used; when it is null the input is ignored.
      ChatMessage4 message = this.body.message;
      if (message != null) {
         // The pair's first element must be a BaseTemplate and its second a List, or these casts
         // throw ClassCastException.
         message.setContentPB(((BaseTemplate) result.getFirst()).encode());
         message.setAttachments((List) result.getSecond());
      }
      return Unit.INSTANCE;
   }
}

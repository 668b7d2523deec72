package app.ui;

/**
 * Callback interface for AI card events.
 */
public interface AiCardActionListener {

   void onCardAction(AiCardPatchHandler action);

   /**
    * Passes the card context along with the action.
    */
   void onCardStateAction(AiCardActionContext context, AiCardPatchHandler action);
}

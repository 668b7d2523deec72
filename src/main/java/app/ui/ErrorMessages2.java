/*
 * Turns a generation result's error code into a user-facing string, and shows a themed text dialog
 * with two options. getErrorMessage picks a string resource by code and inserts errorArg into some
 * messages. showTextDialog builds a sheet, optionally adds a check box, and wires the buttons,
 * callbacks and check box into a SecondaryOptionsAction before showing the dialog.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ErrorMessages2 {
   public static final ErrorMessages2 INSTANCE = new ErrorMessages2();

   /**
    * Codes -5 and 5 pass errorArg as a format argument. Code 501 substitutes it for a literal
    * placeholder instead. Codes -1, 4 and any unlisted code share one generic message.
    */
   public static String getErrorMessage(Context context, GenerateResultError result) {
      String message;
      label105: {
         int errorCode = result.errorCode;
         if (errorCode != -47364) {
            if (errorCode != 501) {
               if (errorCode != 3019014) {
                  switch(errorCode) {
                  case -7:
                     message = context.getString(R.string.fkd);
                     break label105;
                  case -6:
                     message = context.getString(R.string.fk6);
                     break label105;
                  case -5:
                     message = context.getString(R.string.cll, result.errorArg);
                     break label105;
                  case -4:
                     message = context.getString(R.string.clk);
                     break label105;
                  case -3:
                     message = context.getString(R.string.clt);
                     break label105;
                  case -2:
                     message = context.getString(R.string.clj);
                     break label105;
                  case -1:
                     message = context.getString(R.string.ck9);
                     break label105;
                  default:
                     switch(errorCode) {
                     case 5:
                        message = context.getString(R.string.clp, result.errorArg);
                        break label105;
                     case 4:
                     default:
                        message = context.getString(R.string.ck9);
                        break label105;
                     }
                  }
               }

               // Reached only for 3019014, since every switch branch exits through break label105.
               message = context.getString(R.string.clq);
            } else {
               // Uses plain text replacement rather than format arguments. If the string lacks
               // {num}, it is returned unchanged.
               message = StringsKt.replace(context.getString(R.string.ioy), "{num}", String.valueOf(result.errorArg), false);
            }
         } else {
            message = context.getString(R.string.y48);
         }
      }

      return message;
   }

   /**
    * Wraps the activity once and shares that context between the builder and its items.
    * useContentItem swaps the separate title and message for one combined item with an empty
    * title. The check box is created and bound only when showCheckBox is set, and the holder,
    * possibly null, goes into the action along with onClick and onDismiss. The dialog is returned
    * already shown.
    */
   public static CoinTaskDialog showTextDialog(Activity activity, CharSequence message, String positiveBtn, String negativeBtn, boolean showCheckBox, int positiveType, int negativeType, Function1 onClick, Function0 onDismiss, boolean useContentItem) {
      ThemedContext context = ContextWrapper2.wrap(activity, true);
      TextSheetBuilder builder = new TextSheetBuilder(context);
      if (useContentItem) {
         builder.contentItem = new ThemedTitleMessageItem(context, "", message);
      } else {
         builder.setTitle2("");
         builder.setMessage(message);
      }

      CheckBoxHolder checkBoxHolder;
      if (showCheckBox) {
         checkBoxHolder = new CheckBoxHolder(context);
      } else {
         checkBoxHolder = null;
      }

      if (checkBoxHolder != null) {
         DialogViewBinder.bind(builder, checkBoxHolder);
      }

      DialogHelper.apply(builder, new SecondaryOptionsAction(positiveType, positiveBtn, negativeType, negativeBtn, onClick, checkBoxHolder, onDismiss));
      CoinTaskDialog dialog = new CoinTaskDialog(builder);
      dialog.show();
      return dialog;
   }
}

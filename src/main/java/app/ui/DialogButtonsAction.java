/*
 * Callback that adds up to two buttons to an action sheet builder from the first two DialogButton
 * entries. Each button gets its entry's text, with null shown as an empty string, and its own
 * ButtonActionHandler2 built from that entry's buttonAction plus the source, context, style,
 * params, tracker and callbacks captured at construction. Buttons go in at positions 0 and 1;
 * entries past the second are never read.
 */
package app.ui;

import android.content.Context;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.ecommerce.api.model.DialogButton;
import com.ss.android.ugc.aweme.ecommerce.api.model.FetchInfo;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogButtonsAction extends LambdaBase implements Function1 {
    /**
     * Held by reference and read only when invoked, so changes to the list before then affect
     * which buttons appear.
     */
    public final List<DialogButton> dialogButtons;
    public final OrderSource source;
    public final Context context;
    public final Function0<Unit> onDismissAction;
    public final Function1<FetchInfo, Unit> onFetchResult;
    public final Function0<Unit> onSuccess;
    public final Function0<Unit> onFailure;
    public final String style;
    public final HashMap<String, Object> params;
    public final Function0<Unit> onAction;
    public final EventTracker26 tracker;

    public DialogButtonsAction(List<DialogButton> list, OrderSource source, Context context, Function0<Unit> onDismissAction,
            Function1<? super FetchInfo, Unit> onFetchResult, Function0<Unit> onSuccess, Function0<Unit> onFailure,
            String style, HashMap<String, Object> params, Function0<Unit> onAction, EventTracker26 tracker) {
        super(1);
        this.dialogButtons = list;
        this.source = source;
        this.context = context;
        this.onDismissAction = onDismissAction;
        // Unchecked cast drops the wildcard so the function can be stored and forwarded as
        // Function1<FetchInfo, Unit>.
        this.onFetchResult = (Function1<FetchInfo, Unit>) onFetchResult;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.style = style;
        this.params = params;
        this.onAction = onAction;
        this.tracker = tracker;
    }

    @Override
    public Object invoke(Object object) {
        // The argument must be an ActionSheetBuilder4; this lambda only adds buttons to it.
        ActionSheetBuilder4 builder = (ActionSheetBuilder4) object;
        // Button 0 is added only when firstOrNull gives a non-null entry.
        if (ListUtils17.firstOrNull(this.dialogButtons) != null) {
            String text = ((DialogButton) ListUtils17.first(this.dialogButtons)).text;
            if (text == null) {
                text = "";
            }

            OrderSource orderSource = source;
            Context context = this.context;
            // The nulls and 29120 are forwarded as they stand; a new handler per button keeps each
            // bound to its own buttonAction.
            ButtonActionHandler2 actionHandler = new ButtonActionHandler2(
                    orderSource,
                    context,
                    ((DialogButton) ListUtils17.first(this.dialogButtons)).buttonAction,
                    this.onDismissAction,
                    this.onFetchResult,
                    this.onSuccess,
                    null,
                    null,
                    null,
                    this.onFailure,
                    style,
                    params,
                    null,
                    null,
                    this.onAction,
                    tracker,
                    29120
            );

            builder.addButton(
                    0,
                    text,
                    actionHandler
            );
        }

        // Checked on its own rather than inside the first check, so button 1 does not depend on
        // button 0 having been added.
        if (ListUtils17.getOrNull(1, this.dialogButtons) != null) {
            // The getOrNull check above guards this index read.
            String secondText = ListProtector.get(this.dialogButtons, 1).text;
            if (secondText == null) {
                secondText = "";
            }

            // Built with the same shared arguments as button 0, differing only in the entry's
            // buttonAction.
            builder.addButton(1, secondText,
                    new ButtonActionHandler2(
                            source,
                            context,
                            ListProtector.get(dialogButtons, 1).buttonAction,
                            this.onDismissAction,
                            this.onFetchResult,
                            this.onSuccess,
                            null, null, null,
                            this.onFailure,
                            style,
                            params,
                            null, null,
                            this.onAction,
                            this.tracker,
                            29120
                    ));
        }
        return Unit.INSTANCE;
    }
}

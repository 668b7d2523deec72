/*
 * Handles the edit button of the SMB review popup: it sets the request's editor to non-editable
 * and reports an edit click with the captured entrance and the block reasons rendered as one
 * string.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditClickLambda extends LambdaBase implements Function1 {
    public final InsertBoardCheckRequest $request;
    public final DecorationPopupController this$0;
    public final String $entrance;
    public final List<String> $blockReasons;

    public EditClickLambda(InsertBoardCheckRequest request, DecorationPopupController controller, String entrance, List<String> blockReasons) {
        super(1);
        this.$request = request;
        this.this$0 = controller;
        this.$entrance = entrance;
        this.$blockReasons = blockReasons;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.$request.editor.setEditable(false);
        DecorationPopupController decorationPopupController = this.this$0;
        String str = this.$entrance;
        // List.toString gives one bracketed string, so reasons a and b are logged as "[a, b]".
        String string = this.$blockReasons.toString();
        decorationPopupController.getClass();
        DecorationPopupController.reportClick(str, "edit", string);
        return Unit.INSTANCE;
    }
}

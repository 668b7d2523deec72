/*
 * Function1 closure capturing a text and an int index for a later update of
 * EditEffectSearchBoxStates; each call builds a fresh Pair from them.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

// 以新的输入文本和光标位置生成搜索框状态副本
public final class InputPairInvoker extends LambdaBase implements Function1 {
    public final String inputText;
    public final int cursorIndex;

    public InputPairInvoker(String inputText, int cursorIndex) {
        super(1);
        this.inputText = inputText;
        this.cursorIndex = cursorIndex;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be an EditEffectSearchBoxStates, or the cast throws.
        return EditEffectSearchBoxStates.copy((EditEffectSearchBoxStates) obj, null, new Pair(this.inputText, this.cursorIndex), 1);
    }
}

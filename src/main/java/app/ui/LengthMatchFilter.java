/*
 * Function that copies a TextFilterRule and sets its third field to whether left and right have
 * equal length.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class LengthMatchFilter extends LambdaBase implements Function1 {
  public final String right;
    public final String left;


    public LengthMatchFilter(String left, String right) {
        super(1);
        this.left = left;
        this.right = right;

    }

    @Override
    public final Object invoke(Object context) {
        // For example, "1234" against "5678" gives true and "12" against "123" gives false; the
        // contents are never compared.
        boolean fullMatching = this.left.length() == this.right.length();
        TextFilterRule rule = (TextFilterRule) context;
        return TextFilterRule.copy(rule, null, null, fullMatching,
               false, false, false, false, false, 249);
    }
}

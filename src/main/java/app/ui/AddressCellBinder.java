/*
 * Three-argument callback that fills two text views in an address cell's item view: the third
 * argument is shown as is, the second as a label with a colon. The first argument is ignored.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.address.OspAddressCell;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

public final class AddressCellBinder extends LambdaBase implements ThreeArgCallback {
    public final OspAddressCell cell;

    public AddressCellBinder(final OspAddressCell cell) {
        super(3);
        this.cell = cell;
    }

    @Override
    public Object invoke(
            final Object ignored,
            final Object value,
            final Object tag) {
        // Both casts need a String or null; any other type throws ClassCastException.
        final String label = (String) value;
        final String text = (String) tag;
        final View view = this.cell.itemView;
        final String str;
        // A null argument or a missing view leaves that view's text unchanged.
        if (text != null) {
            str = text;
            TextView textView = (TextView) view.findViewById(R.id.jqf);
            if (textView != null) {
                textView.setText(str);
            }
        }

        if (label != null) {
            final TextView labelView = (TextView) view.findViewById(R.id.jqe);
            if (labelView != null) {
                final StringBuilder builder = StringBuilderUtils.newBuilder();
                // E.g. label "Phone" is displayed as "Phone:".
                labelView.setText(StringBuilderUtils.release(builder.append(label).append(':')));
            }

        }

        return Unit.INSTANCE;
    }
}

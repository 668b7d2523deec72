/*
 * Toggle row with the minus icon that also keeps a list position and a title supplier. Its mask
 * 16268 keeps only the icon, title, both handlers and the visibility flag as passed.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MinusIconItem extends BaseToggleItemModel {

    public final int position;

    public final Function0<CharSequence> titleProvider;

    public MinusIconItem(CharSequence charSequence, int position, Function1 function1, Function1 function12, boolean z, Function0 titleProvider) {
        // The second handler is passed in the base's onLongClick slot and the first in
        // onShortClick.
        super(Integer.valueOf(R.raw.icon_minus), charSequence, null, null, function12, function1, z, false, false, false, false, null, 16268);
        this.position = position;
        this.titleProvider = titleProvider;
    }
}

/*
 * Concrete final view holder passing its item view straight to BaseViewHolder16.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;

public final class SecondaryViewHolder extends BaseViewHolder16 {
    public SecondaryViewHolder(@NonNull View itemView) {
        super(itemView);
    }

}

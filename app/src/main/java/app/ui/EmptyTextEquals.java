/*
 * Equality depends only on the other object's type, because TextUtils.equals(null, null) is true.
 */
package app.ui;

import android.text.TextUtils;

public final class EmptyTextEquals {
    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof EmptyTextEquals) && TextUtils.equals(null, null);
    }
}

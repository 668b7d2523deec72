/*
 * A TabProvider that returns the shared EmptyList2 instance for tabs and a null uid, whatever
 * context is passed.
 */
package app.ui;

import android.content.Context;

import java.util.List;

public final class FallbackTabProvider implements TabProvider {

    @Override
    public final List<CountryCode2> getTabs(Context context) {
        return EmptyList2.INSTANCE;
    }

    @Override
    public final String getUid() {
        return null;
    }
}

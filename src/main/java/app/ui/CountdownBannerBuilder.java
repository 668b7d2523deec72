/*
 * Builder type named by CountdownBanner; its build always returns null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CountdownBannerBuilder extends Message.Builder<CountdownBanner, CountdownBannerBuilder> {
    @Override
    public CountdownBanner build() {
        return null;
    }
}

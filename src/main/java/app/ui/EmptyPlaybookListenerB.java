/*
 * No-op EffectCallback12 whose three callbacks ignore their arguments, for callers that need a
 * listener but no reaction.
 */
package app.ui;

import java.util.List;

public final class EmptyPlaybookListenerB implements EffectCallback12 {
    @Override
    public final void onStringsChanged(String first, String second, String third) {
    }

    @Override
    public final void onStringChanged(String value) {
    }

    @Override
    public final void onListChanged(List<String> values) {
    }
}

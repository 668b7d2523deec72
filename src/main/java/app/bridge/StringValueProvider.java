/*
 * Supplies a captured string to a DI container. Kind 0 wraps it in a new MvChallengeDelegate,
 * kinds 1 and 2 return it unchanged, and other kinds defer to BaseTask8.provide.
 */
package app.bridge;

import app.ui.BaseTask8;
import app.ui.DiContainer;
import app.ui.MvChallengeDelegate;

public class StringValueProvider extends BaseTask8 {
    public final int kind;
    /**
     * Public and not final, so any change made before provide runs is what kinds 0 to 2 see.
     */
    public String value;

    public StringValueProvider(String value, int kind) {
        super();
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object provide(DiContainer c) {
        switch (kind) {
            case 0: return provideChallengeDelegate(this, c);
            case 1: return provideValue(this, c);
            case 2: return provideValueAgain(this, c);
            default: return super.provide(c);
        }
    }
    public static final Object provideChallengeDelegate(StringValueProvider self, DiContainer c) {
        return new MvChallengeDelegate(self.value);
    }
    public static final Object provideValue(StringValueProvider self, DiContainer c) {
        return self.value;
    }
    public static final Object provideValueAgain(StringValueProvider self, DiContainer c) {
        return self.value;
    }
}

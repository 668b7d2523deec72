/*
 * Lazily creates one MusicSquareDelegate per view type and caches it, so repeated provider calls
 * for the same type return the same instance.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class JumpProviderFactory implements ProviderFactory3 {

    /**
     * Cache keyed by view type, kept in insertion order.
     */
    public final Map<Integer, MusicSquareDelegate> providers = new LinkedHashMap<>();

    @Override
    public MusicSquareDelegate provider(int viewType) {
        MusicSquareDelegate delegate = providers.get(viewType);
        if (delegate == null) {
            // With the flag off, every type gets a DefaultJumpProvider. With it on, types 110005
            // to 110011 each map to their own provider, and any other type, such as 42, falls back
            // to the default.
            if (FeatureFlags51.isEnabled()) {
                switch (viewType) {
                    case 110005:
                        delegate = new SquareJumpProvider();
                        break;
                    case 110006:
                        delegate = new MusicSquareDescHandler();
                        break;
                    case 110007:
                        delegate = new EffectSquareProvider();
                        break;
                    case 110008:
                        delegate = new TemplateSquareProvider();
                        break;
                    case 110009:
                        delegate = new ShowMoreJumpProvider();
                        break;
                    case 110010:
                        delegate = new FollowJumpProvider();
                        break;
                    case 110011:
                        delegate = new MusicJumpProvider();
                        break;
                    default:
                        delegate = new DefaultJumpProvider();
                        break;
                }
            } else {
                delegate = new DefaultJumpProvider();
            }
            // The choice is cached even when it is the default provider, so changing the flag
            // later does not affect a type that was already requested.
            providers.put(viewType, delegate);
        }
        return delegate;
    }
}

/*
 * Singleton ModifierScope that produces its scale and alignment modifiers by forwarding each call
 * unchanged to the PaddingDefaultsAlt singleton.
 */
package app.ui;

public final class ModifierScopeDelegate implements ModifierFactory, ModifierScope {

	public static final ModifierScopeDelegate INSTANCE = new ModifierScopeDelegate();
	/**
	 * Every modifier this scope returns comes from this delegate.
	 */
	public final PaddingDefaultsAlt delegate = PaddingDefaultsAlt.INSTANCE;

	@Override
	public final Modifier2 applyScale(Modifier2 modifier, float scale, boolean enabled) {
		return this.delegate.applyScale(modifier, scale, enabled);
	}

	@Override
	public final Modifier2 applyAlignment(Modifier2 modifier, ContentDefaults alignment) {
		return this.delegate.applyAlignment(modifier, alignment);
	}
}

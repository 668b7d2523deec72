/*
 * Captures every argument of a ContentLayout.layoutContent call so that the call can be repeated
 * later as a two-argument function taking a composer and a changed value. Each invoke replays the
 * stored modifier, holder, spacing, alignment, both counts, shape and content against whichever
 * composer it receives.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class ContentLambdaWrapper extends LambdaBase implements Function2 {

	public final Modifier2 modifier;
	public final ModifierHolder holder;
	public final ContentSpacing spacing;
	public final VerticalAlignment verticalAlignment;
	public final int primaryCount;
	public final int secondaryCount;
	public final ContentShape shape;
	public final SuspendFunction3<ModifierScope, Composer, Integer, kotlin.Unit> content;
	public final int changedFlags;
	public final int defaultFlags;

	public ContentLambdaWrapper(Modifier2 modifier, ModifierHolder holder, ContentSpacing spacing, VerticalAlignment verticalAlignment, int primaryCount, int secondaryCount, ContentShape shape, SuspendFunction3<? super ModifierScope, ? super Composer, ? super Integer, kotlin.Unit> content, int changedFlags, int defaultFlags) {
		// Arity 2 matches the composer and changed arguments that invoke accepts.
		super(2);
		this.modifier = modifier;
		this.holder = holder;
		this.spacing = spacing;
		this.verticalAlignment = verticalAlignment;
		this.primaryCount = primaryCount;
		this.secondaryCount = secondaryCount;
		this.shape = shape;
		this.content = (SuspendFunction3<ModifierScope, Composer, Integer, kotlin.Unit>)content;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer)composerArg;
		((Number)changedArg).intValue();
		// Only the captured flags matter here, not the incoming changed value. Bit 0 is set on
		// them, so 4 becomes 5, and the result of BitFlags.updateChangedFlags is passed along with
		// the captured default flags.
		ContentLayout.layoutContent(modifier, holder, spacing, verticalAlignment, primaryCount, secondaryCount, shape, content, composer, BitFlags.updateChangedFlags(changedFlags | 1), defaultFlags);
		return kotlin.Unit.INSTANCE;
	}
}

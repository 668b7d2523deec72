/*
 * Composable body that hands a freshly built inner content lambda to a decorator supplied by the
 * caller. It captures the editor state, text styling, both counts, the preview loader, cursor,
 * four modifiers, scroll and click handlers, two flags, a line-layout callback, a layout result
 * and a config provider. It forwards all of these unchanged into a new ContentWrapperContent on
 * each invocation that executes. The decorator chooses where that inner content is placed. When
 * the composer reports no work, the group is skipped and nothing is rebuilt.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentWrapperLambda extends LambdaBase implements Function2 {

	/**
	 * The decorator receives the inner content as its first argument, followed by the composer and
	 * an int of flags.
	 */
	public final SuspendFunction3<Function2<? super Composer, ? super Integer, kotlin.Unit>, Composer, Integer, kotlin.Unit> decorator;
	public final StickerEditorState editorState;
	public final TextStyle2 textStyle;
	public final int primaryCount;
	public final int secondaryCount;
	public final PreviewLoader previewLoader;
	public final CursorPosition3 cursorPosition;
	public final TextStyleSpec textStyleSpec;
	public final Modifier2 firstModifier;
	public final Modifier2 secondModifier;
	public final Modifier2 thirdModifier;
	public final Modifier2 fourthModifier;
	public final ScrollRequester scrollRequester;
	public final ClickHandler clickHandler;
	public final boolean primaryFlag;
	public final boolean secondaryFlag;
	public final Function1<LayoutLines, kotlin.Unit> onLayoutLines;
	public final TextLayoutResult2 layoutResult;
	public final ConfigProvider2 configProvider;

	public ContentWrapperLambda(SuspendFunction3<? super Function2<? super Composer, ? super Integer, kotlin.Unit>, ? super Composer, ? super Integer, kotlin.Unit> decorator, StickerEditorState editorState, TextStyle2 textStyle, int primaryCount, int secondaryCount, PreviewLoader previewLoader, CursorPosition3 cursorPosition, TextStyleSpec textStyleSpec, Modifier2 firstModifier, Modifier2 secondModifier, Modifier2 thirdModifier, Modifier2 fourthModifier, ScrollRequester scrollRequester, ClickHandler clickHandler, boolean primaryFlag, boolean secondaryFlag, Function1<? super LayoutLines, kotlin.Unit> onLayoutLines, TextLayoutResult2 layoutResult, ConfigProvider2 configProvider) {
		// Arity 2 matches the composer and changed arguments that invoke accepts.
		super(2);
		this.decorator = (SuspendFunction3<Function2<? super Composer, ? super Integer, kotlin.Unit>, Composer, Integer, kotlin.Unit>)(SuspendFunction3)decorator;
		this.editorState = editorState;
		this.textStyle = textStyle;
		this.primaryCount = primaryCount;
		this.secondaryCount = secondaryCount;
		this.previewLoader = previewLoader;
		this.cursorPosition = cursorPosition;
		this.textStyleSpec = textStyleSpec;
		this.firstModifier = firstModifier;
		this.secondModifier = secondModifier;
		this.thirdModifier = thirdModifier;
		this.fourthModifier = fourthModifier;
		this.scrollRequester = scrollRequester;
		this.clickHandler = clickHandler;
		this.primaryFlag = primaryFlag;
		this.secondaryFlag = secondaryFlag;
		this.onLayoutLines = (Function1<LayoutLines, kotlin.Unit>)onLayoutLines;
		this.layoutResult = layoutResult;
		this.configProvider = configProvider;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer)composerArg;
		int changed = ((Number)changedArg).intValue();
		// Bit 0 and the low two bits of changed decide execution. For changed 2 the composer gets
		// 0 and false, for changed 3 it gets 1 and true, and for changed 0 it gets 0 and true.
		if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
			SuspendFunction3<Function2<? super Composer, ? super Integer, kotlin.Unit>, Composer, Integer, kotlin.Unit> wrapper = this.decorator;
			int key = -1835647873;
			// The same constant key is passed on every invocation to
			// ComposableLambda2.composableLambda, together with the composer and a
			// ContentWrapperContent holding all captured values.
			Function2 content = ComposableLambda2.composableLambda(key, new ContentWrapperContent(editorState, textStyle, primaryCount, secondaryCount, previewLoader, cursorPosition, textStyleSpec, firstModifier, secondModifier, thirdModifier, fourthModifier, scrollRequester, clickHandler, primaryFlag, secondaryFlag, onLayoutLines, layoutResult, configProvider), composer);
			// The constant 6 is passed as the decorator's flags argument whatever the incoming
			// changed value is.
			int wrapperFlags = 6;
			wrapper.invoke(content, composer, wrapperFlags);
		} else {
			// When execution is not needed, the group is skipped, so the decorator is never called
			// and no content lambda is created.
			composer.skipToGroupEnd();
		}

		return kotlin.Unit.INSTANCE;
	}
}

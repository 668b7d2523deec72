/*
 * Singleton Kotlin property reference to RichTextStyleEditState.currentTextAlignment, whose getter
 * returns a kotlin.Pair; get reads the field straight from the receiver.
 */
package app.ui;

public final class CurrentAlignmentProperty extends PropertyRefBase {
	public static final CurrentAlignmentProperty INSTANCE = new CurrentAlignmentProperty();

	public CurrentAlignmentProperty() {
		super(RichTextStyleEditState.class, "currentTextAlignment", "getCurrentTextAlignment()Lkotlin/Pair;", 0);
	}

	@Override
	public final Object get(Object receiver) {
		return ((RichTextStyleEditState) receiver).currentTextAlignment;
	}
}

/*
 * Matcher that treats any instance of this class as the same item type and same content.
 */
package app.ui;

public final class PlaybookSameTypeDiffer implements Matcher3<Object> {
	@Override
	public final boolean isSameItemType(Object obj) {
		return obj instanceof PlaybookSameTypeDiffer;
	}

	@Override
	public final boolean isSameContent(Object obj) {
		return obj instanceof PlaybookSameTypeDiffer;
	}
}

/*
 * Immutable holder for a kind code with a title and description, each set once in the constructor.
 */
package app.ui;

public final class PublishInfo2 {
	public final int kind;
	public final String title;
	public final String description;

	public PublishInfo2(int kind, String title, String description) {
		this.kind = kind;
		this.title = title;
		this.description = description;
	}
}

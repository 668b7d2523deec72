package app.ui;

/**
 * Tests one public-area message item, whatever its payload type.
 */
public interface MessagePredicate {
    boolean test(PublicAreaMessageItem<?> item);
}

/*
 * Tests an int offset against any object; ExpandedOffsetMatcher implements it.
 */
package app.ui;

public interface OffsetMatcher {
	
	boolean matches(int i, Object obj);
}

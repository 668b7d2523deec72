/*
 * A UriHandler2 that can also test a path string through matchesPath.
 */
package app.ui;

public interface PathUriHandler extends UriHandler2 {
    boolean matchesPath(String path);
}

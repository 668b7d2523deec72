/*
 * Sub-type of DeepLinkTarget with no members, narrowing which targets qualify.
 */
package app.ui;

public interface DeepLinkRoute extends DeepLinkTarget {
}

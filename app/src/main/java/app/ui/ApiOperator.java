/*
 * Empty marker type extended by the hashtag and link-state operator interfaces.
 */
package app.ui;

public interface ApiOperator {

}

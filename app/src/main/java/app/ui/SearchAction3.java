/*
 * Action with no data; DefaultRepository.bindData dispatches it, tracked as "search".
 */
package app.ui;

public final class SearchAction3 extends ContactAction {
}

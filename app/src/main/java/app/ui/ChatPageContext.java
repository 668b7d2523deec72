/*
 * Page context whose only requirement is to report its ImBizType.
 */
package app.ui;

public interface ChatPageContext {

    ImBizType getBizId();
}

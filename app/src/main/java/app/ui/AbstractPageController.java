/*
 * Base class for page controllers. Each instance keeps the PageContext it was constructed with,
 * and that field cannot be reassigned.
 */
package app.ui;

public abstract class AbstractPageController {
    public static final int DEFAULT_TYPE = 0;

    public final PageContext pageContext;

    public AbstractPageController(PageContext pageContext) {
        this.pageContext = pageContext;
    }

}

/*
 * Supplies an OutreachLogger; OutreachContext implements it by returning its own logger.
 */
package app.ui;

public interface LoggerProvider5 {
    public OutreachLogger getLogger();
}

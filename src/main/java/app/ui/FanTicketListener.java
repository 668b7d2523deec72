/*
 * Lifecycle hooks to destroy, set a name, and attach a FanTicketParser.
 */
package app.ui;

public interface FanTicketListener {
    void onDestroy();

    void setName(String className);

    void setParser(FanTicketParser fanTicketParser);
}

/*
 * Lets callers read a node's Goda node id and set its node and group ids.
 */
package app.ui;

public interface GodaNodeBinder {
    String getGodaNodeId();

    void setGodaGroupId(String godaGroupId);

    void setGodaNodeId(String godaNodeId);
}

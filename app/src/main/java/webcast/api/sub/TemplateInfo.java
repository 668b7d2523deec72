package webcast.api.sub;

/**
 * A live subscription's price template as the server sends it: its id and in-app purchase id,
 * its template type, renewal period and subscription cycle, and whether the panel shows it.
 */
public class TemplateInfo {
    public String id = "";
    public String iapId = "";
    public int tplType;
    public int renewalPeriod;
    public int subCircle;
    public boolean shouldDisplay;
}

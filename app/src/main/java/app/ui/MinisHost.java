/*
 * The contract a host implements to supply its user agent, headers, title and channel, and to
 * receive show, hide, resume, pause, reload and destroy events.
 */
package app.ui;

import java.util.Map;

public interface MinisHost {

    public String getUserAgentName();

    public void onShow();

    public void onHide();

    public void onResume();

    public void onPause();

    public void onReload();

    public void onDestroy();

    public Map<String, String> getExtraHeaders();

    public String getTitle();

    public String getChannel();
}

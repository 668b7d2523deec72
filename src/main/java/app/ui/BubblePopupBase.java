/*
 * Abstract AppPopupWindow base that adds two public mutable fields, bubbleStyle and tooltipConfig;
 * both stay null until someone assigns them.
 */
package app.ui;

public abstract class BubblePopupBase extends AppPopupWindow {

    public BubbleStyle bubbleStyle;

    public TooltipConfig tooltipConfig;

    public BubblePopupBase(HostActivity hostActivity) {
        super(hostActivity);
    }

}

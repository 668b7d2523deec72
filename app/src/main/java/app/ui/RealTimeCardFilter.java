/*
 * Contract for deciding, for one insertion timing, whether a real-time card is blocked.
 */
package app.ui;

/**
 * 实时插卡过滤器接口
 */
public interface RealTimeCardFilter {
    boolean shouldIntercept(String timing);
}

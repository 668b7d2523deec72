/*
 * Operator2 variant taking a parameter map and a continuation, returning Object.
 */
package app.ui;

import java.util.Map;

public interface MapRequestHandler extends Operator2 {
    Object handle(Map params, PdpCreatorVideoListFetchDetailContinuation continuation);
}

/*
 * Declares six player log levels, running from Verbose to None in ordinal order.
 */
package app.ui;

public enum PlayerLogLevel {
        VeLivePlayerLogLevelVerbose, VeLivePlayerLogLevelDebug, VeLivePlayerLogLevelInfo, VeLivePlayerLogLevelWarn, VeLivePlayerLogLevelError, VeLivePlayerLogLevelNone
    }

/*
 * Status values for an engine: six named states with codes 0 to 5, plus error statuses with
 * negative codes created on demand. Error statuses are cached in a concurrent map by code, so
 * repeated lookups of one code return the same instance. The named constants are never put in that
 * map, and equality compares only the code, not the label.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class EngineStatus {
   public static final EngineStatus UNINIT = new EngineStatus(0, "STATUS_UNINIT");
   public static final EngineStatus INIT = new EngineStatus(1, "STATUS_INIT");
   public static final EngineStatus STARTING = new EngineStatus(2, "STATUS_STARTING");
   public static final EngineStatus STARTED = new EngineStatus(3, "STATUS_STARTED");
   public static final EngineStatus STOPPING = new EngineStatus(4, "STATUS_STOPPING");
   public static final EngineStatus ENDED = new EngineStatus(5, "STATUS_ENDED");
   public static final EngineStatus DEFAULT;
   public static final ConcurrentHashMap<Integer, EngineStatus> INSTANCES;
   public final int code;
   public final String label;

   public final boolean isError() {
      return this.code < 0;
   }

   @Override
   public String toString() {
      return this.label;
   }

   // Returns a cached error status for negative codes, null otherwise.
   public static EngineStatus fromErrorCode(int code) {
      // Zero and positive codes are reserved for the named constants, so they are not looked up or
      // cached here.
      if (code >= 0) {
         return null;
      }
      ConcurrentHashMap<Integer, EngineStatus> map = INSTANCES;
      EngineStatus status = map.get(code);
      if (status == null) {
         // The label gets the code appended by the constructor; for example code -3 yields
         // "STATUS_ERROR(-3)".
         status = new EngineStatus(code, "STATUS_ERROR");
         map.put(code, status);
      }
      return status;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EngineStatus)) {
         return false;
      } else {
         return this.code == ((EngineStatus)other).code;
      }
   }

   public EngineStatus(int code, String label) {
      super();
      this.code = code;
      this.label = label + '(' + this.code + ')';
   }

   static {
      // The default is the initialised state, not the uninitialised one.
      DEFAULT = INIT;
      INSTANCES = new ConcurrentHashMap<>();
   }
}

/*
 * Holds the immutable settings that SparkTracingEngine2.initialize hands to the native engine
 * through the SparkTracingNativeConfig getters. Every getter returns a stored field, except two:
 * getPulseInterval is a constant, and getReferencesUsed serialises the reference set on each call.
 * The manifestSrc string is also parsed as JSON by initialize to read its experiment switches.
 */
package app.ui;

import com.bytedance.android.monitorV2.spark_tracing.gen.SparkTracingNativeConfig;

import java.util.Set;

import org.json.JSONArray;

public class EngineConfig implements SparkTracingNativeConfig {
   public final boolean recordUsedPropertyOnly;
   public final String manifestSrc;
   public final String referenceMapSrc;
   public final Set<String> referencesUsed;
   public final String repoDbStoragePath;
   public final boolean logEnable;
   public final long repoSize;
   public final boolean referenceMappingEnabled;

   @Override
   public final String getManifestSrc() {
      return this.manifestSrc;
   }

   @Override
   public final boolean isRecordUsedPropertyOnly() {
      return this.recordUsedPropertyOnly;
   }

   @Override
   public final boolean isReferenceMappingEnabled() {
      return this.referenceMappingEnabled;
   }

   @Override
   @Annotation2
   public final long getPulseInterval() {
      // A constant zero is returned here; the stored fields take no part in it.
      return 0L;
   }

   @Override
   public final String getRepoDbStoragePath() {
      return this.repoDbStoragePath;
   }

   @Override
   public final String getReferenceMapSrc() {
      return this.referenceMapSrc;
   }

   /**
    * The parameter order differs from the field order, with repoSize first and logEnable last, so
    * callers must match this signature rather than the field list.
    */
   public EngineConfig(long repoSize, String manifestSrc, String referenceMapSrc, String repoDbStoragePath, Set referencesUsed, boolean recordUsedPropertyOnly, boolean referenceMappingEnabled, boolean logEnable) {
      this.recordUsedPropertyOnly = recordUsedPropertyOnly;
      this.manifestSrc = manifestSrc;
      this.referenceMapSrc = referenceMapSrc;
      this.referencesUsed = referencesUsed;
      this.repoDbStoragePath = repoDbStoragePath;
      this.repoSize = repoSize;
      this.referenceMappingEnabled = referenceMappingEnabled;
      this.logEnable = logEnable;
   }

   @Override
   public final long getRepoSize() {
      return this.repoSize;
   }

   @Override
   public final String getReferencesUsed() {
      try {
         // Each call builds a fresh JSON array text from the set, for example ["a","b"]; any
         // failure during that build yields an empty string rather than an exception.
         return new JSONArray(this.referencesUsed).toString();
      } catch (Throwable e) {
         return "";
      }
   }

   @Override
   public final boolean isLogEnable() {
      return this.logEnable;
   }
}

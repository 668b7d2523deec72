/*
 * Read-only contract for edit page settings. It exposes nested edit, export and image configs, a
 * maximum duration in seconds, the package size scale and offset, and a set of boolean feature
 * switches.
 */
package app.ui;

public interface EditPageFeatureConfig {
  EditConfig getEditConfig();

  ExportConfig getExportConfig();

  OnBoardingAbConfig getImageSettings();

  int getMaxDurationSeconds();

  AmePackageSizeFactorConfig getPackageSizeFactorConfig();

  boolean isAutoSaveEnabled();

  boolean isCompressionEnabled();

  boolean isDownloadEnabled();

  boolean isEditEnabled();

  boolean isFilterEnabled();

  boolean isLoopEnabled();

  boolean isPreviewEnabled();

  boolean isStabilizationEnabled();

  boolean isTrimEnabled();

  boolean isWatermarkEnabled();
}

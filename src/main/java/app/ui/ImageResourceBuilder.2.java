/*
 * Fluent builder holding an image resource type and a target maximum edge size in pixels, which
 * defaults to 1920. Setters return the same instance, and build returns it unchanged.
 */
package app.ui;

public final class ImageResourceBuilder implements SelfBuilder {
	public CameoPreviewData fileResourceType;
	public int targetMaxEdgeSize;

	public ImageResourceBuilder() {
		this.targetMaxEdgeSize = 1920;
	}

	@Override
	public ImageResourceBuilder build() {
		return this;
	}

	public final ImageResourceBuilder fileResourceType(CameoPreviewData type) {
		this.fileResourceType = type;
		return this;
	}

	/**
	 * 设置目标最大边长
	 */
	public final ImageResourceBuilder targetMaxEdgeSize(int pixels) {
		this.targetMaxEdgeSize = pixels;
		return this;
	}

	/**
	 * These accessors read and write the same two fields as the fluent setters.
	 */
	public final CameoPreviewData getFileResourceType$tools_ai_uikit_release() {
		return this.fileResourceType;
	}

	public final void setFileResourceType$tools_ai_uikit_release(CameoPreviewData type) {
		this.fileResourceType = type;
	}

	public final int getTargetMaxEdgeSize$tools_ai_uikit_release() {
		return this.targetMaxEdgeSize;
	}

	public final void setTargetMaxEdgeSize$tools_ai_uikit_release(int pixels) {
		this.targetMaxEdgeSize = pixels;
	}
}

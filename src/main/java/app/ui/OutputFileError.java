/*
 * Reports an upload failure tied to an output file path. The error code comes from the failure,
 * and the category depends on the state of the file on disk.
 */
package app.ui;

import java.io.File;

public final class OutputFileError extends BaseErrorWrapper {
   public final String filePath;

   public OutputFileError(UploadFailure failure, String filePath) {
      super(failure);
      this.filePath = filePath;
   }

   @Override
   public final int getErrorCode() {
      Throwable error = this.getThrowable();
      int code;
      if (error instanceof UploadFailure) {
         // Only an UploadFailure supplies its own code, read through PublishException3. Any other
         // throwable yields 14.
         code = ((PublishException3) error).getErrorCode();
      } else {
         code = 14;
      }

      return code;
   }

   @Override
   public final ErrorCategory4 getErrorCategory() {
      String path = this.filePath;
      // A null or empty path gives CLIENT without touching the file system.
      if (path != null && path.length() != 0) {
         File file = new LocalFile(this.filePath);
         Throwable error = this.getThrowable();
         ErrorCategory4 category;
         if (error instanceof RestartException) {
            category = ErrorCategory4.CLIENT;
         } else if (file.exists() && file.length() != 0L) {
            if (error instanceof UploadException) {
               category = ErrorCategory4.UPLOAD_SDK;
            } else {
               category = ErrorCategory4.CLIENT;
            }
         } else {
            category = ErrorCategory4.CLIENT;
         }

         return category;
      } else {
         return ErrorCategory4.CLIENT;
      }
   }
}
